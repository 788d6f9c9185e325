/*
 * Unchecked exception that carries an integer error number and a text, set by the constructors
 * either alone or together; a part not given stays 0 or the empty string. Within this package the
 * name hides java.lang.Exception.
 */
package com.calvovex.adapter.base;

public class Exception extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private int errnum = 0;
    private String errinfo = "";

    public Exception(String exceptionInfo) {
        // The no-argument super call leaves getMessage() null, so the text is only available
        // through getErrinfo.
        super();
        errinfo = exceptionInfo;
    }

    public Exception(int exceptionNum) {
        super();
        errnum = exceptionNum;
    }

    public Exception(int exceptionNum, String exceptionInfo) {
        super();
        errnum = exceptionNum;
        errinfo = exceptionInfo;
    }

    public void setErrnum(int errnum) {
        this.errnum = errnum;
    }

    public void setErrinfo(String errinfo) {
        this.errinfo = errinfo;
    }

    public int getErrnum() {
        return errnum;
    }

    public String getErrinfo() {
        return errinfo;
    }
}
