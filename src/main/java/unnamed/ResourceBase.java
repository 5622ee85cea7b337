package unnamed;

/**
 * StringResources under the name some bundles extend.
 */
public abstract class ResourceBase extends StringResources {
}
