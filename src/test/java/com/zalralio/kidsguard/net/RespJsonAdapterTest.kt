package com.zalralio.kidsguard.net

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RespJsonAdapterTest {

    private val adapter = RespJsonAdapter<List<String>>(
        Moshi.Builder().build(),
        arrayOf(Types.newParameterizedType(List::class.java, String::class.java)),
    )

    @Test
    fun envelopeKeepsDataAndSkipsUnknownKeys() {
        val resp = adapter.fromJson("""{"code":1,"extra":{"a":[1]},"data":["x","y"],"message":"ok"}""")!!
        assertEquals(1, resp.code)
        assertEquals(listOf("x", "y"), resp.data)
        assertEquals("ok", resp.message)
    }

    @Test
    fun missingCodeStaysNull() {
        val resp = adapter.fromJson("""{"message":"server error"}""")!!
        assertNull(resp.code)
        assertNull(resp.data)
    }
}
