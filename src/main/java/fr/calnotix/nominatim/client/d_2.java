/*
 * Another TypeToken subclass whose type argument gives Gson List<hk.a_2> at runtime.
 */
package fr.calnotix.nominatim.client;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class d_2 extends TypeToken<List<hk.a_2>> {
}
