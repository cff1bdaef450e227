package cache;

/**
 * The cache an app.context.AppProvider supplies. Nothing in the tree calls a member of it.
 */
public interface Cache {
}
