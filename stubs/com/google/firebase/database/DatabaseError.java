/*
 * Stand-in for Firebase's DatabaseError: the in-memory database never fails a read, so nothing
 * makes one; the app's cancel callback names the type and reads its message.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
