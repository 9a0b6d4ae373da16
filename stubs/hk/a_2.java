package hk;

/** Nominatim client's Address (a geocoding result that Gson fills in); callers here name it only as a type argument. */
public class a_2 {
}
