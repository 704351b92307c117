/*
 * An image entry with nothing beyond the fields of BaseFile.
 */
package com.calvetec.utils.fileexplorerutil.entity;

public class ImageFile extends BaseFile {
}
