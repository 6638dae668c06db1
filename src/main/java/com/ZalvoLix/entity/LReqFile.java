/*
 * Pairs a part's file name with the file to upload and its content type; LNetwork posts each one
 * as a "file" part of the multipart body.
 */
package com.ZalvoLix.entity;

import java.io.File;

/** One file of a multipart upload. */
public class LReqFile {
    private final String fileName;
    private final File file;
    private final LReqFileType type;

    public LReqFile(String fileName, File file, LReqFileType type) {
        this.fileName = fileName;
        this.file = file;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public LReqFileType getType() {
        return type;
    }
}
