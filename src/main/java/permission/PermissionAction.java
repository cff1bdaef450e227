package permission;

import java.util.List;

/** Told the permissions of a PermissionRequest that were granted, or those that were denied. */
public interface PermissionAction {
    void onAction(List<String> permissions);
}
