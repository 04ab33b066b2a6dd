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
 * How the app's Moshi (sMoshi, which its Retrofit clients convert with) reads the envelopes: Resp
 * (the update check's, J46) through RespJsonAdapter, and Response's data through its
 * IgnoreStringForObject qualifier.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvelopeJsonAdapterTest {

    private val adapter = sMoshi.adapter<Resp<List<String>>>(
        Types.newParameterizedType(Resp::class.java, Types.newParameterizedType(List::class.java, String::class.java))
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

    @Test
    fun responseDataThatIsNoObjectReadsAsNull() {
        val type = Types.newParameterizedType(Response::class.java,
            Types.newParameterizedType(Resp::class.java, String::class.java))
        val response = sMoshi.adapter<Response<Resp<String>>>(type)
            .fromJson("""{"code":500,"data":"busy","msg":"try later"}""")!!
        assertEquals(500, response.code)
        assertNull(response.data)
        assertEquals("try later", response.msg)
    }
}
