/*
 * Boots the Spring application so component scanning picks up the controller, service, mapper and
 * repositories in this package tree.
 */
package com.example.nto;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class App {

    public static void main(final String[] args) {
        SpringApplication.run(App.class, args);
    }
}
