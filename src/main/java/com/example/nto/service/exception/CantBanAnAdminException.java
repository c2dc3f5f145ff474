/*
 * Thrown when a ban targets an admin. Spring answers it with 403 Forbidden.
 */
package com.example.nto.service.exception;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

@ResponseStatus(HttpStatus.FORBIDDEN)
public class CantBanAnAdminException extends RuntimeException {
}
