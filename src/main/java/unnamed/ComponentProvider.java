/*
 * Registry factory whose create builds a new ServiceComponent from the registry's context and its
 * ServiceDependency service.
 */
package unnamed;

public class ComponentProvider extends ServiceRegistry.Factory {
    public final ServiceRegistry owner;

    public ComponentProvider(ServiceRegistry owner) {
        owner.super(null);
        this.owner = owner;
    }

    @Override

    public Object create() {
        return new ServiceComponent(owner.context, owner.getService(ServiceDependency.class));
    }
}
