/*
 * Checks how a JSON envelope reads into Resp: known fields are filled, unknown keys are skipped,
 * and absent fields stay null instead of failing the parse.
 */
package com.zalralio.kidsguard.net

import android.app.Application
import com.squareup.moshi.Types
import com.zalralio.kidsguard.net.util.sMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How the app's Moshi (sMoshi, which its Retrofit clients convert with) reads the update check's
 * envelope (J46), Resp, through RespJsonAdapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvelopeJsonAdapterTest {

    /**
     * The nested parameterized type keeps the element type, so data is read as List<String>.
     */
    private val adapter = sMoshi.adapter<Resp<List<String>>>(
        Types.newParameterizedType(Resp::class.java, Types.newParameterizedType(List::class.java, String::class.java))
    )

    @Test
    fun envelopeKeepsDataAndSkipsUnknownKeys() {
        // extra holds an object with an array, so its whole nested value is skipped before data
        // and message are read.
        val resp = adapter.fromJson("""{"code":1,"extra":{"a":[1]},"data":["x","y"],"message":"ok"}""")!!
        assertEquals(1, resp.code)
        assertEquals(listOf("x", "y"), resp.data)
        assertEquals("ok", resp.message)
    }

    @Test
    fun missingCodeStaysNull() {
        // Only message is present, so code and data stay null rather than 0 or empty.
        val resp = adapter.fromJson("""{"message":"server error"}""")!!
        assertNull(resp.code)
        assertNull(resp.data)
    }
}
