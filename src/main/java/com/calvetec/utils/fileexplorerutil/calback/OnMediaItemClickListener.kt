/*
 * The callback through which MediaTypeAdapter reports a tapped tile.
 */
package com.calvetec.utils.fileexplorerutil.calback

import com.calvetec.utils.fileexplorerutil.model.MediaType

interface OnMediaItemClickListener {
    fun onMediaItemClicked(mediaType: MediaType)
}
