/*
 * Tests ApiMessage's JSON form. A new request writes a Head with default values for Version,
 * RspCode, PageSize and CityCode, and writes its Body fields next to it. Parsing that JSON back
 * restores both parts. Parsing a reply without a Body gives a null body, while text that is not
 * JSON leaves the default head and an empty body. The difference lets callers tell a bodiless
 * reply from an unparseable one.
 */
package com.pridemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiMessageTest {

    @Test
    public void writesHeadAndBodyAndReadsThemBack() throws Exception {
        ApiMessage request = new ApiMessage();
        request.getHead().setApiCode("yiguo.mapi.v3.app.launch");
        request.getBody().put("UserName", "li");

        JSONObject written = new JSONObject(request.toJson());
        JSONObject head = written.getJSONObject("Head");
        assertEquals("yiguo.mapi.v3.app.launch", head.getString("APICode"));
        assertEquals("3.0", head.getString("Version"));
        assertEquals("1", head.getString("RspCode"));
        assertEquals("20", head.getString("PageSize"));
        assertEquals("1", head.getString("CityCode"));
        assertEquals("li", written.getJSONObject("Body").getString("UserName"));

        // Round trip: the JSON written above must parse back to the same RspCode and Body field.
        ApiMessage read = new ApiMessage(request.toJson());
        assertEquals("1", read.getHead().getRspCode());
        assertEquals("li", read.getBody().getString("UserName"));
    }

    @Test
    public void replyWithoutBodyHasNullBodyAndItsOwnHead() {
        // CityCode arrives as the number 7 and is read back as the string "7".
        ApiMessage reply = new ApiMessage("{\"Head\":{\"RspCode\":\"0\",\"CityCode\":7}}");
        assertNull(reply.getBody());
        assertEquals("0", reply.getHead().getRspCode());
        assertEquals("7", reply.getHead().getCityCode());
    }

    @Test
    public void unparseableTextKeepsDefaultHeadAndEmptyBody() {
        // Text that is not JSON does not throw: RspCode and CityCode keep their default "1", and
        // the body is empty rather than null.
        ApiMessage reply = new ApiMessage("<html>busy</html>");
        assertEquals("1", reply.getHead().getRspCode());
        assertEquals("1", reply.getHead().getCityCode());
        assertEquals(0, reply.getBody().length());
    }
}
