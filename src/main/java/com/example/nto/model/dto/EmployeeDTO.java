package com.example.nto.model.dto;

import com.example.nto.model.EmployeeRoleType;

import java.time.LocalDateTime;

import lombok.Builder;
import lombok.Data;

/**
 * An employee's profile as the API shows it, without the password.
 */
@Data
@Builder
public class EmployeeDTO {

    private String name;
    private String login;
    private String photo;
    private String position;
    private LocalDateTime lastVisit;
    private EmployeeRoleType role;
    private Boolean isBanned;
}
