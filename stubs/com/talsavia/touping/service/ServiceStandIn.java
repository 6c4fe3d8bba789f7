package com.talsavia.touping.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talsavia.touping.utils.ConstantWhat;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's service at ConstantWhat.SERVICE_HOST:PORT (not to be had here), on the
 * JDK's HTTP server. INSERT_USER answers the time (ms) it first saw the query (the userId),
 * QUERY_PRICE stubs/price.json, and QUERY_AUTHORIZATION, a purchase check, always "false".
 */
public class ServiceStandIn {
    private static final Map<String, Long> firstSeen = new ConcurrentHashMap<>();

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(ConstantWhat.PORT)), 0);
        server.createContext("/" + ConstantWhat.INSERT_USER, exchange -> answer(exchange,
                firstSeen.computeIfAbsent(String.valueOf(exchange.getRequestURI().getQuery()), userId -> System.currentTimeMillis()).toString()));
        server.createContext("/" + ConstantWhat.QUERY_PRICE, exchange -> answer(exchange, Files.readString(Path.of("stubs/price.json"))));
        server.createContext("/" + ConstantWhat.QUERY_AUTHORIZATION, exchange -> answer(exchange, "false"));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(body.getBytes("UTF-8"));
        exchange.close();
    }
}
