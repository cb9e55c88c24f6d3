package com.baseproject;

/**
 * Envelope of every server reply: whether it succeeded, a message and an error code
 * ("40052"/"40053" for a bad access_id/token).
 */
public class BaseBean {

    /**
     * Gson fills these by field name, so renaming a field changes which JSON key it reads.
     */
    private boolean success;
    private String msg;
    /**
     * This is kept as a string, so codes are compared with equals, for example against "40052".
     */
    private String error_code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }
}
