/*
 * Thrown when a non-admin acts on another login. Spring answers it with 403.
 */
package com.example.nto.service.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.FORBIDDEN)
public class NotAnAdminException extends RuntimeException {
}
