package bluetooth.gatt.queue;

/**
 * Queued descriptor read; executeRequest hands its descriptor to readDescriptor.
 */
public final class DescriptorReadRequest extends DescriptorRequest {
    protected DescriptorReadRequest() {
        super(null);
    }
}
