/*
 * Content types a file upload can declare; JPEG is the only one.
 */
package com.ZalvoLix.entity;

public enum LReqFileType {
    JPEG("image/jpeg");

    private final String contentType;

    LReqFileType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
