package com.example.nto.model;

/**
 * Employee roles. The service lets only ADMIN act on another login's data.
 */
public enum EmployeeRoleType {
    USER,
    ADMIN
}
