package com.zalralio.kidsguard.net

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalralio.kidsguard.net.util.sMoshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvelopeJsonAdapterTest {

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

    @Test
    fun responseDataThatIsNoObjectReadsAsNull() {
        val type = Types.newParameterizedType(Response::class.java, Resp::class.java.let {
            Types.newParameterizedType(it, String::class.java)
        })
        val response = sMoshi.adapter<Response<Resp<String>>>(type)
            .fromJson("""{"code":500,"data":"busy","msg":"try later"}""")!!
        assertEquals(500, response.code)
        assertNull(response.data)
        assertEquals("try later", response.msg)
    }

    @Test
    fun listResponseWrapsASingleObjectIntoAList() {
        val element = Types.newParameterizedType(Resp::class.java, String::class.java)
        val type = Types.newParameterizedType(ListResponse::class.java,
            Types.newParameterizedType(List::class.java, element))
        val adapter = sMoshi.adapter<ListResponse<List<Resp<String>>>>(type)
        val single = adapter.fromJson("""{"code":200,"data":{"code":1,"data":"a"},"msg":"ok"}""")!!
        assertEquals(listOf(Resp(1, "a", null)), single.data)
        val many = adapter.fromJson("""{"code":200,"data":[{"code":1},{"code":2}],"msg":"ok"}""")!!
        assertEquals(listOf(1, 2), many.data!!.map { it.code })
    }
}
