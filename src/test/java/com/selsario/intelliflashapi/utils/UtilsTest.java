/*
 * Checks that GsonUtils.readJsonFromFile turns the datastore.json fixtures into
 * DatastoreInfoObject fields, and that IntelliFlashAPIProviderExceptionBean's toString prints the
 * EMPTY_RESPONSE code as JSON.
 */
package com.selsario.intelliflashapi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selsario.intelliflashapi.entity.DatastoreInfoObject;
import com.selsario.intelliflashapi.exception.IntelliFlashAPIProviderExceptionBean;
import com.selsario.intelliflashapi.exception.PluginExceptionCode;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void readsJsonFileFromClasspath() throws IOException {
        DatastoreInfoObject ds = GsonUtils.readJsonFromFile(DatastoreInfoObject.class, "datastore.json");
        assertEquals("ds1", ds.name);
        assertEquals("/pool1/proj1/ds1", ds.selsarioDatasetPath);
        assertTrue(ds.sanClustered);
        // The second fixture sits under a folder name with a space and holds the name ds2, so both
        // paths must resolve.
        assertEquals("ds2", GsonUtils.readJsonFromFile(DatastoreInfoObject.class, "json files/datastore.json").name);
    }

    @Test
    void emptyResponseBeanPrintsAsJson() {
        String json = new IntelliFlashAPIProviderExceptionBean(PluginExceptionCode.EMPTY_RESPONSE).toString();
        // The exact string also fixes key order: id before message.
        assertEquals("{\"id\":4,\"message\":\"Empty Response\"}", json);
    }

}
