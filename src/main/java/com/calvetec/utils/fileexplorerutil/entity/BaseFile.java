package com.calvetec.utils.fileexplorerutil.entity;

import java.io.Serializable;

/**
 * A file found on storage: where it is, how big it is and whether the user has picked it.
 */
public class BaseFile implements Serializable {
    private long id;
    private String name;
    private String path;
    private long size;
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
