/*
 * Scans three packages on the test classpath for compiled binding classes and calls each one's
 * static inflate(LayoutInflater) under the app theme. Failures are collected rather than thrown,
 * so a single run reports every broken layout at once. Only packages found as plain directories
 * are scanned, so binding classes packed inside a jar are not seen.
 */
package com.calvetec.applocker.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.calvetec.applocker.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding class that is built finds its views in the layout it inflates. */
@RunWith(RobolectricTestRunner::class)
class AllBindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Inflating through the app's theme lets layouts that refer to theme attributes resolve
        // them.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppLocker)
        )
        val failures = mutableListOf<String>()
        var count = 0
        for (pkg in listOf(
            "com.calvetec.applocker.databinding", "com.calvetec.newsfeedsdk.databinding",
            "com.calvetec.iap_sdk.databinding"
        )) {
            // Only "file" URLs are listed; a package that lives in a jar contributes no names
            // here.
            val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
                .filter { it.protocol == "file" }.flatMap { File(it.toURI()).list()!!.toList() }
            names.filter { it.endsWith("Binding.class") }.distinct().sorted().forEach { file ->
                val cls = Class.forName("$pkg.${file.removeSuffix(".class")}")
                // A binding without a one-argument inflate(LayoutInflater) is skipped and is not
                // counted.
                val inflate = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
                } ?: return@forEach
                // Reflection wraps the layout's own exception, so the failure message prefers its
                // cause.
                count++
                runCatching { checkNotNull(inflate.invoke(null, inflater)) }
                    .onFailure { failures += "${cls.simpleName}: ${it.cause ?: it}" }
            }
        }
        // The floor of 100 keeps the test from passing when the scan finds almost nothing, for
        // example when the classes sit in jars.
        assertTrue("no bindings found", count > 100)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
