package com.example.nto.model.entity;

import com.example.nto.model.EmployeeRoleType;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity(name = "employee")
public class Employee {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;
    private String name;
    /**
     * The HTTP Basic user name.
     */
    private String login;
    /**
     * Stored BCrypt-encoded; the request body of an added employee carries it raw.
     */
    private String password;
    private String photo;
    private String position;
    /**
     * The date and time of the last recorded entry.
     */
    private LocalDateTime lastVisit;
    /**
     * An employee added without a role is a USER.
     */
    @Enumerated(EnumType.STRING)
    private EmployeeRoleType role = EmployeeRoleType.USER;
    /**
     * An employee added without this flag is not banned.
     */
    private Boolean isBanned = false;
}
