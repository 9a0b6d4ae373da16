/*
 * A Gson TypeToken for List<hk.a_2>, with an explicit empty constructor.
 */
package fr.calnotix.nominatim.client;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class c_2 extends TypeToken<List<hk.a_2>> {
    public c_2() {
    }
}
