/*
 * Thrown when an entry's value matches no stored code. Spring answers it with 400 Bad Request.
 */
package com.example.nto.service.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.BAD_REQUEST)
public class CodeNotFoundException extends RuntimeException {
}
