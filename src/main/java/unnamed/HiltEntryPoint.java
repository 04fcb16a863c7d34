/*
 * Read through EntryPoints.get to reach the component's HiltFactoryFactory.
 */
package unnamed;

/** What an activity reads off its component to build its view models. */
public interface HiltEntryPoint {
    HiltFactoryFactory getHiltInternalFactoryFactory();
}
