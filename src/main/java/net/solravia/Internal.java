/*
 * Declares abstract hooks over header builders, connection specs, response builders, address
 * comparison and connection pools. These hooks are reached through the static instance field
 * rather than by constructing this class, so a subclass must be assigned to instance before any
 * call goes through it.
 */
package net.solravia;

import connection.RealConnection;
import connection.RouteDatabase;
import connection.StreamAllocation;

import http.Address;
import http.ConnectionPool;
import http.ConnectionSpec;
import http.Headers;
import http.Response;
import http.Route;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class Internal {
    /**
     * Public and mutable. It starts null, like any static reference field, and each caller reads
     * whatever was last assigned.
     */
    public static Internal instance;

    public abstract void addLenientLine(Headers.Builder builder, String line);

    public abstract void addLenientPair(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec spec, SSLSocket socket, boolean isFallback);

    public abstract int code(Response.Builder builder);

    public abstract boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection);

    public abstract Socket deduplicate(ConnectionPool pool, Address address, StreamAllocation streamAllocation);

    public abstract boolean equalsNonHost(Address first, Address second);

    public abstract RealConnection getConnection(ConnectionPool pool, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void putConnection(ConnectionPool pool, RealConnection connection);

    public abstract RouteDatabase routeDatabase(ConnectionPool pool);
}
