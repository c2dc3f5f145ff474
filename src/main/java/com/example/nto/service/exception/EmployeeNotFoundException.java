/*
 * Thrown when a login has no employee row. Spring answers it with 401 Unauthorized, not 404.
 */
package com.example.nto.service.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.UNAUTHORIZED)
public class EmployeeNotFoundException extends RuntimeException {
}
