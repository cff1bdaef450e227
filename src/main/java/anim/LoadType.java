package anim;

/** How an AnimTask is queued; DEFAULT waits for the tasks before it. */
public enum LoadType {
    DEFAULT
}
