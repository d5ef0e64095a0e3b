package com.selsario.intelliflashapi.exception;

/**
 * Unchecked exception for a plugin-side failure; keeps the code's id and message so that
 * StringUtils.stringify shows both.
 */
public class PluginExceptionBean extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int id;
    private final String message;

    public PluginExceptionBean(PluginExceptionCode pecode) {
        super(pecode.getMessage());
        this.id = pecode.getId();
        this.message = pecode.getMessage();
    }
}
