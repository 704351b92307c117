/*
 * FileFilter builds one of these per parent folder, using the folder's absolute path as both id
 * and path. The files keep the order in which they were added.
 */
package com.calvetec.utils.fileexplorerutil.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder and the files of one kind found in it. inVault marks a list read from the vault
 * instead of from the gallery.
 */
public class Directory<T extends BaseFile> implements Serializable {
    private String id;
    private String name;
    private String path;
    /**
     * The list starts empty rather than null, so addFile works at once. After setFiles, later
     * addFile calls write into the caller's list.
     */
    private List<T> files = new ArrayList<>();
    private boolean inVault;
    private boolean wasMovedToCompleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    /**
     * Returns the live list, not a copy, so sums and screens see every file added so far.
     */
    public List<T> getFiles() {
        return files;
    }

    public void setFiles(List<T> files) {
        this.files = files;
    }

    public void addFile(T file) {
        files.add(file);
    }

    public boolean isInVault() {
        return inVault;
    }

    public void setInVault(boolean inVault) {
        this.inVault = inVault;
    }

    public void setWasMovedToCompleted(boolean wasMovedToCompleted) {
        this.wasMovedToCompleted = wasMovedToCompleted;
    }
}
