/*
 * A file found by its name suffix, kept with the MIME type MediaStore stores for it.
 */
package com.calvetec.utils.fileexplorerutil.entity;

public class NormalFile extends BaseFile {
    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
