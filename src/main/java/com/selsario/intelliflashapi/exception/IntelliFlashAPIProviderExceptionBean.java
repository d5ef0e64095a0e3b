/*
 * Exception bean built from a PluginExceptionCode, whose toString hands the whole object to
 * StringUtils.stringify in place of the inherited form.
 */
package com.selsario.intelliflashapi.exception;

import com.selsario.intelliflashapi.utils.StringUtils;

public class IntelliFlashAPIProviderExceptionBean extends PluginExceptionBean {

    public IntelliFlashAPIProviderExceptionBean(PluginExceptionCode pecode) {
        super(pecode);
    }

    @Override
    public String toString() {
        return StringUtils.stringify(this);
    }

}
