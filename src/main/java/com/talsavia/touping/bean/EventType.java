/*
 * Wraps a single int connect value for passing between components.
 */
package com.talsavia.touping.bean;

public class EventType {

    public static class ConnectType{

        public int connect;

        public ConnectType(int connect){
            this.connect = connect;
        }
    }
}
