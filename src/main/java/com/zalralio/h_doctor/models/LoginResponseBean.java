/*
 * Holds a login result as a getter/setter bean: three top-level strings plus a nested response
 * status with ack, an error code, an error message, a list of error entries and a list of
 * name/value extensions. Each nested type is static and Serializable, so the whole graph can be
 * serialized as long as the list implementations and their elements are too. No method checks or
 * converts anything, so every field reads as null or 0 until it is set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回对象
 */
public class LoginResponseBean implements Serializable{

    private ResponseStatusEntity responseStatus;

    /**
     * Returns null until a status has been set, so callers must check before reading ack or error
     * fields.
     */
    public ResponseStatusEntity getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatusEntity responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * Status block of the response; ack and errorcode are plain ints, so until set they read as 0
     * and cannot be told apart from an explicit 0.
     */
    public static class ResponseStatusEntity implements Serializable{

        private int ack;
        private int errorcode;
        private String errormessage;
        private List<ErrorsEntity> errors;
        private List<ExtensionsEntity> extensions;

        public int getAck() {
            return ack;
        }

        public void setAck(int ack) {
            this.ack = ack;
        }

        public int getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(int errorcode) {
            this.errorcode = errorcode;
        }

        public String getErrormessage() {
            return errormessage;
        }

        public void setErrormessage(String errormessage) {
            this.errormessage = errormessage;
        }

        public List<ErrorsEntity> getErrors() {
            return errors;
        }

        public void setErrors(List<ErrorsEntity> errors) {
            this.errors = errors;
        }

        public List<ExtensionsEntity> getExtensions() {
            return extensions;
        }

        public void setExtensions(List<ExtensionsEntity> extensions) {
            this.extensions = extensions;
        }

        /**
         * One error entry, with an int code, a message and a list of field entries.
         */
        public static class ErrorsEntity implements Serializable {
            /**
             * errorCode : 0
             * message : 操作成功
             * errorFields : []
             */

            private int errorCode;
            private String message;
            /**
             * Wildcard list, so callers get its elements only as Object and must cast them.
             */
            private List<?> errorFields;

            public int getErrorCode() {
                return errorCode;
            }

            public void setErrorCode(int errorCode) {
                this.errorCode = errorCode;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<?> getErrorFields() {
                return errorFields;
            }

            public void setErrorFields(List<?> errorFields) {
                this.errorFields = errorFields;
            }
        }

        public static class ExtensionsEntity implements Serializable{

            private String name;
            /**
             * Raw List, so its elements are untyped and reading them needs a cast by the caller.
             */
            private List value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List getValue() {
                return value;
            }

            public void setValue(List value) {
                this.value = value;
            }
        }
    }

    /**
     * auth, auth2 and name are stored exactly as given, with no validation or trimming.
     */
    private String auth;
    private String auth2;
    private String name;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuth2() {
        return auth2;
    }

    public void setAuth2(String auth2) {
        this.auth2 = auth2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
