// Stand-in for the app's school server (it cannot be had): the route table.
package com.cydeto.schoolyard.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table: method + path pattern ("/school-plus/sms/send/{type}/{phone}") to handler.
 * Patterns are full paths from the root, so other path families (the Java version's
 * "/cydeto-school-plus/...", "/erp/...") are added the same way. A trailing slash is ignored when
 * matching; of several matching patterns the one with the most literal segments wins.
 */
final class Router {

    /** Answers a request: a Reply, or any other object as the data of a code-200 envelope. */
    interface Handler {
        Object handle(Request r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
        }

        /** The path variables when the path fits, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    vars.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** A found route with its path variables; route null with methodMismatch = path known, method not. */
    static final class Found {
        final Route route;
        final Map<String, String> vars;
        final boolean methodMismatch;

        Found(Route route, Map<String, String> vars, boolean methodMismatch) {
            this.route = route;
            this.vars = vars;
            this.methodMismatch = methodMismatch;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, handler));
        return this;
    }

    Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    Found find(String method, String path) {
        String[] p = split(path);
        Route best = null;
        Map<String, String> bestVars = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> vars = r.match(p);
            if (vars == null) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            if (best == null || r.literals > best.literals) {
                best = r;
                bestVars = vars;
            }
        }
        return new Found(best, bestVars, best == null && pathKnown);
    }

    static String[] split(String path) {
        String s = path;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.isEmpty() ? new String[0] : s.split("/", -1);
    }
}
