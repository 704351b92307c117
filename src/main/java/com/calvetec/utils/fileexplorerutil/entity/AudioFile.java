package com.calvetec.utils.fileexplorerutil.entity;

public class AudioFile extends BaseFile {
    /** Length in milliseconds as MediaStore reports it. */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
