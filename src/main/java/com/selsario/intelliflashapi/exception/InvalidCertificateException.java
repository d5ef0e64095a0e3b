/*
 * Exception bean for certificate failures that keeps the thumbprint passed in beside its
 * PluginExceptionCode. The thumbprint is fixed at construction and read back through
 * getThumbPrint.
 */
package com.selsario.intelliflashapi.exception;

public class InvalidCertificateException extends PluginExceptionBean {

    private final String thumbPrint;

    public InvalidCertificateException(PluginExceptionCode pec, String thumbPrint) {
        super(pec);
        this.thumbPrint = thumbPrint;
    }

    public String getThumbPrint() {
        return this.thumbPrint;
    }
}
