package com.cydeto.imkit.api.model.session;

import java.io.Serializable;

/** How a session screen is set up; the app passes the common ones (NimUIKitImpl) unchanged. */
public class SessionCustomization implements Serializable {
    private static final long serialVersionUID = 1L;
}
