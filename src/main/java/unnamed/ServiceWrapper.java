/*
 * Holds a single ServiceHandle in a final field that is set in the constructor.
 */
package unnamed;

public final class ServiceWrapper {
    public final ServiceHandle service;

    public ServiceWrapper(ServiceHandle service) {
        this.service = service;
    }
}
