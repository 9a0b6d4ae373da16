/*
 * Subclassing TypeToken lets Gson read the full type List<hk.a_2> at runtime.
 */
package fr.calnotix.nominatim.client;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class b_2 extends TypeToken<List<hk.a_2>> {
}
