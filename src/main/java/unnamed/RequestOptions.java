/*
 * Stand-in for the options parameter of RemoteListProvider.fetchList (a Play services request
 * parcel); no member of it is used.
 */
package unnamed;

public final class RequestOptions {
}
