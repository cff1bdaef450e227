/*
 * Server replacement (a stand-in for the app's backend, which is not available): one endpoint's
 * handler. It reads the request's params, token and the server's stored data, and returns the
 * {code, msg, data} reply. Areas register theirs in AppServer, e.g. StartRoutes.register.
 */
package appserver;

@FunctionalInterface
public interface Handler {
    Reply handle(Request request) throws Exception;
}
