package com.calvetec.applocker.utils

/** A LiveData value that is handled once: ifNotHandled gives it the first time only. */
class Event<out T>(private val content: T) {
    private var handled = false

    val ifNotHandled: T?
        get() = if (handled) null else content.also { handled = true }
}
