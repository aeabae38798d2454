/*
 * Checks that every id in AppResources's nested classes equals the R field of the same name, then
 * loads a string, a boolean and a raw drawable through those ids in a Robolectric application.
 */
package com.pelsalio.chuanqirensheng

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun everyAppResourcesIdIsTheOneThatRGives() {
        for (type in AppResources::class.java.classes) {
            // A nested type such as string maps to the class R$string; if R has no such class,
            // Class.forName throws and the test fails.
            val r = Class.forName("com.pelsalio.chuanqirensheng.R$" + type.simpleName)
            for (field in type.fields) {
                // Static int fields are read with a null receiver, and getField throws
                // NoSuchFieldException when R lacks the name.
                assertEquals("${type.simpleName}.${field.name}", r.getField(field.name).getInt(null), field.getInt(null))
            }
        }
        assertEquals(R.string.about_game, com.pelsalio.core.R.string.about_game)
    }

    @Test
    fun resourcesLoadThroughTheirAppResourcesIds() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context.getString(AppResources.string.platform_channel).isNotEmpty())
        assertTrue(context.resources.getBoolean(AppResources.bool.has_billing))
        // read gives -1 on an empty stream, so the drawable must hold at least one byte; use
        // closes the stream.
        context.resources.openRawResource(AppResources.drawable.ad_chest).use { assertTrue(it.read() >= 0) }
    }
}
