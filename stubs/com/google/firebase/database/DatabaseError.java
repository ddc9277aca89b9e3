/*
 * Stand-in for Firebase's DatabaseError: the in-memory database never fails a read, so nothing
 * makes one; the app's cancel callback names the type and reads its message.
 */
package com.google.firebase.database;

public abstract class DatabaseError {
    public abstract String getMessage();
}
