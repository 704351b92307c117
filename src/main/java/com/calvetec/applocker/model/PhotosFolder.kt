package com.calvetec.applocker.model

/**
 * A folder of photos.
 */
class PhotosFolder
