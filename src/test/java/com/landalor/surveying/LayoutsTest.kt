/*
 * Finds every generated view binding class in ActivityMapBinding's package by listing that
 * package's directory on the class path, then calls each class's static inflate(LayoutInflater)
 * with an inflater themed with AppTheme. Any exception thrown inside inflate is collected with the
 * class name, so a single failing assertion reports every broken layout at once.
 */
package com.landalor.surveying

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.landalor.surveying.databinding.ActivityMapBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
        val pkg = ActivityMapBinding::class.java.`package`.name
        // Listing the classes works only when the package is a directory on disk; a resource
        // inside a jar would fail at toURI or File.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        val failures = bindings.mapNotNull { cls ->
            try {
                // Exceptions thrown inside inflate arrive wrapped in InvocationTargetException;
                // any other reflection error escapes and fails the test directly.
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // The count guards against the listing finding too few classes, which would leave failures
        // empty and the test passing.
        assertTrue(bindings.size >= 111)
        assertEquals(emptyList<String>(), failures)
    }
}
