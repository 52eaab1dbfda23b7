package unnamed;

/**
 * <p>Marker interface without members</p>
 *
 */

public interface Marker {
}
